/*
 * Supplies a fixed sequence of five payee search states built only from constant values. The
 * states are a name search with a filled, sectioned list and filled inputs, a name search with an
 * empty list, a name search with a null list, an email search with a null list, and the shared
 * empty state. Nothing is read from outside the method, and each call to G constructs the same
 * states again.
 */
package com.evsara.shared.presentation.ui.brasavio.payees;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import giveaway.model.InputFieldViewData;

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem;

import kotlin.collections.u_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import payeesearch.PayeeListItem;
import payeesearch.PayeeSearchState;

import t0.h_2;

/**
 * The class holds no instance fields and no state, only the constant below.
 */
@StabilityInferred(parameters = 1)
public final class SampleSearchPayeesProvider implements h_2<PayeeSearchState> {
  public static final int STABLE = 0;

  @Override
  @l_2
  public Sequence<PayeeSearchState> G() {
    // The states come out in the order written. The first has two section headers and eight payee
    // rows, and some rows reuse ids 2, 3 and 4 with different flag values. The next three differ
    // only in the list (empty or null) and the search mode, with blank inputs and a false final
    // flag. The last is the shared singleton rather than a new object.
    return SequencesKt.sequenceOf(
      // populated list and inputs
      new PayeeSearchState.SearchByName(
        "Search by Name",
        u_2.O(
          new PayeeListItem.SectionHeader("Your buddies"),
          new PayeeListItem.PayeeViewItem(
            new CustomerItem(0,"John Doe", "johndoe", ""),
            true, false, 4, null
          ),
          new PayeeListItem.PayeeViewItem(
            new CustomerItem(1,"Mark Zuckerberg","georged",""),
            false, true, 2, null
          ),
          new PayeeListItem.SectionHeader("Other accounts"),
          new PayeeListItem.PayeeViewItem(
            new CustomerItem(2,"Steve Jobs", "markz", ""),
            true, false, 4, null
          ),
          new PayeeListItem.PayeeViewItem(
            new CustomerItem(3,"George Bush", "georgebush", ""),
            false, false, 6, null
          ),
          new PayeeListItem.PayeeViewItem(
            new CustomerItem(4,"Barack Obama", "", ""),
            false, false, 6, null
          ),
          new PayeeListItem.PayeeViewItem(
            new CustomerItem(2,"Steve Jobs", "markz", ""),
            false, false, 6, null
          ),
          new PayeeListItem.PayeeViewItem(
            new CustomerItem(3,"George Bush", "georgebush", ""),
            false, false, 6, null
          ),
          new PayeeListItem.PayeeViewItem(
            new CustomerItem(4,"Barack Obama", "", ""),
            false, true, 2, null
          )
        ),
        new InputFieldViewData("John", null, false, 6, null),
        new InputFieldViewData("Doe", null, false, 6, null),
        true
      ),
      // Search by name: empty list and inputs
      new PayeeSearchState.SearchByName(
        "Search by Name",
        u_2.H(),
        new InputFieldViewData("", null, false, 6, null),
        new InputFieldViewData("", null, false, 6, null),
        false
      ),
      // Search by name: no list, empty inputs
      new PayeeSearchState.SearchByName(
        "Search by Name",
        null,
        new InputFieldViewData("", null, false, 6, null),
        new InputFieldViewData("", null, false, 6, null),
        false
      ),
      // Search by email: no list, empty input
      new PayeeSearchState.SearchByEmail(
        "Search by Email",
        null,
        new InputFieldViewData("", null, false, 6, null),
        false
      ),
      // empty state
      PayeeSearchState.Empty.INSTANCE
    );
  }
}
