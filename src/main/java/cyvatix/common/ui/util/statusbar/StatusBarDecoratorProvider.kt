package cyvatix.common.ui.util.statusbar

/**
 * An activity that offers a StatusBarDecorator to the views and screens it hosts; null when it
 * has none.
 */
interface StatusBarDecoratorProvider {
    val statusBarDecorator: StatusBarDecorator?
}
