package app.domain

/**
 * The e-shops' source; the list itself is fixed in the e-shops screen.
 */
interface EshopsRepository
