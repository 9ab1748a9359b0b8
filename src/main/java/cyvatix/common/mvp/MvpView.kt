package cyvatix.common.mvp

/**
 * Marker for the views that a presenter attaches to.
 */
interface MvpView
