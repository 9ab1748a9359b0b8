package cyvatix.common.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import java.io.Serializable

abstract class Tab(
    @IdRes val id: Int,
    val tag: String,
    private val mainRootFragment: String? = null,
    private val additionalRootFragments: Array<String> = emptyArray(),
    val fragment: String,
    val args: Bundle? = null,
) : Serializable {

    /**
     * The main root goes last and is left out when null.
     */
    private val rootFragments: Array<String> = additionalRootFragments + listOfNotNull(mainRootFragment)
}
