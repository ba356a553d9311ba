/*
 * Declares an implementation of EshopsRepository that adds no body of its own.
 */
package app.repository

import app.domain.EshopsRepository

class EshopsRepositoryImpl : EshopsRepository
