/*
 * Declares an empty marker interface with no members of its own.
 */
package com.calbelor.analytics

interface Analytics
