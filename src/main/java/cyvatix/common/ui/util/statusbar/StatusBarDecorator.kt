/*
 * Declares a class with no members, constructor parameters or body.
 */
package cyvatix.common.ui.util.statusbar

class StatusBarDecorator
