/*
 * Declares RemoveCard, a data class action that wraps one ResultsItemModel.
 */
package com.calbelor.ui.screen.search.list.card

import com.calbelor.ui.screen.search.list.ResultsItemModel

object ResultsItemViewAction {

    data class RemoveCard(val model: ResultsItemModel)
}
