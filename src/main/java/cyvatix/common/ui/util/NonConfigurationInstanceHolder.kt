/*
 * A view model holding one untyped value that outlives configuration changes.
 */
package cyvatix.common.ui.util

import androidx.lifecycle.ViewModel

class NonConfigurationInstanceHolder : ViewModel() {
    var nonConfigurationInstance: Any? = null
}
