/*
 * Passes a term's checkbox state to the adapter's item-checked callback, so the adapter's owner
 * decides what a check means.
 */
package app.auth.listeners;

import android.widget.CompoundButton;

import kr.co.valratec.activity.authentication.TermActivity;
import kr.co.valratec.domain.model.TermModel;

public final class TermCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TermActivity.TermAdapter adapter;
    public final TermModel.Term term;

    public TermCheckedListener(TermActivity.TermAdapter termAdapter, TermModel.Term term2) {
        this.adapter = termAdapter;
        this.term = term2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = TermActivity.TermAdapter.TermViewHolder.DEFAULT_FLAG;
        // The boolean is boxed because the callback takes objects; each listener reports only the
        // term it was built with.
        this.adapter.itemCheckedListener.invoke(this.term, Boolean.valueOf(z));
    }
}
