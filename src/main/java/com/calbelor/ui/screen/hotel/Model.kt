/*
 * toString gives only the runtime subclass's simple name and leaves out field values.
 */
package com.calbelor.ui.screen.hotel

abstract class Model {
    override fun toString(): String = javaClass.simpleName
}
