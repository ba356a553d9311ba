// Stands in for a library's "previous state" type that StatePair keeps (only its type is used).
package va

interface Source
