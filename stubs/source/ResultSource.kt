// Stands in for the library type a kind-2 NavDeepLinkRequest keeps and resolves to (only its type is used).
package source

interface ResultSource
