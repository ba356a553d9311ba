// Stands in for a library's "current state" type that StatePair keeps (only its type is used).
package va

interface Target
