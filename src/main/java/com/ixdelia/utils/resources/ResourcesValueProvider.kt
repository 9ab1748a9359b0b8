/*
 * Answers ValueProvider lookups by delegating each call to the wrapped Resources, so an unknown ID
 * surfaces as Resources.NotFoundException.
 */
package com.ixdelia.utils.resources

import android.content.res.Resources

class ResourcesValueProvider(@JvmField val resources: Resources) : ValueProvider {

    /**
     * Converts the dimension to pixels and rounds it.
     */
    override fun getDimensionPixelSize(resId: Int) = resources.getDimensionPixelSize(resId)

    override fun getInteger(resId: Int) = resources.getInteger(resId)

    override fun getBoolean(resId: Int) = resources.getBoolean(resId)
}
