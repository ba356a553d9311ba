// Stands in for a library's generic holder that NavDeepLinkRequest creates empty (only its type and constructor are used).
package common

class Container<T>
