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
     * The form the tabs are declared with: the name doubles as the tag of the tab's fragment.
     */
    constructor(@IdRes id: Int, name: String, fragmentClassName: String) :
        this(id = id, tag = name, fragment = fragmentClassName)

    /**
     * The main root goes last and is left out when null.
     */
    private val rootFragments: Array<String> = additionalRootFragments + listOfNotNull(mainRootFragment)
}
