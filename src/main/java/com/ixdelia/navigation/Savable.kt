/*
 * Declares an empty marker interface that code can test types against.
 */
package com.ixdelia.navigation

interface Savable {}
