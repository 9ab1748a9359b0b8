/*
 * Declares the use case class with no constructor parameters, members or behavior.
 */
package com.calbelor.core.filters.usecase

class CheckShouldDowngradeHotelsUseCase
