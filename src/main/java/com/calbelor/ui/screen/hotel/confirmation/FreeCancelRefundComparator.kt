/*
 * ViewModelCombiner sorts refunds with this comparator, so the first element after sorting is the
 * latest deadline.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.Proposal
import kotlin.comparisons.compareValues

// Orders refunds by their deadline, latest first.
class FreeCancelRefundComparator : Comparator<Proposal.Refund> {

    override fun compare(left: Proposal.Refund, right: Proposal.Refund): Int {
        return compareValues(right.before, left.before)
    }

}
