package cyvatix.common.ui.util.statusbar

/**
 * Implemented by an Activity that hands its StatusBarDecorator to the views it holds.
 */
interface StatusBarDecoratorProvider {
    val statusBarDecorator: StatusBarDecorator
}
