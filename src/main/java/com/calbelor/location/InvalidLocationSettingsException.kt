/*
 * Error emitted when location settings fail the provider's check; it carries no message.
 */
package com.calbelor.location

class InvalidLocationSettingsException : RuntimeException()
