// Stand-in for MaterialChipsInput's ChipsInput view (com.pchmn.materialchips), which no registry
// serves here: a row of chips above a text field. A chip shows its label and is removed when
// tapped; listeners hear of chips added and removed and of the typed text.
package com.pchmn.materialchips;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;

public class ChipsInput extends LinearLayout {

    private final List<ChipInterface> chips = new ArrayList<>();
    private final List<ChipsListener> listeners = new ArrayList<>();
    private final LinearLayout chipsRow;
    private final EditText editText;

    public ChipsInput(Context context) {
        this(context, null);
    }

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        chipsRow = new LinearLayout(context);
        chipsRow.setOrientation(HORIZONTAL);
        scroller.addView(chipsRow);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setSingleLine(true);
        // the library's hint attribute (app:hint) is the text field's hint
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{com.torlelin.R.attr.hint});
        editText.setHint(a.getString(0));
        a.recycle();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (ChipsListener listener : new ArrayList<>(listeners)) {
                    listener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addChipsListener(ChipsListener chipsListener) {
        listeners.add(chipsListener);
    }

    /** The chips shown, in order; the list is the view's own. */
    public List<? extends ChipInterface> getSelectedChipList() {
        return chips;
    }

    public void addChip(ChipInterface chip) {
        chips.add(chip);
        render();
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipAdded(chip, chips.size());
        }
    }

    /** Removes the first chip whose id equals id. */
    public void removeChipById(Object id) {
        for (ChipInterface chip : chips) {
            if (chip.getId() != null && chip.getId().equals(id)) {
                removeChip(chip);
                return;
            }
        }
        render();
    }

    /** Removes the first chip whose info equals info. */
    public void removeChipByInfo(String info) {
        for (ChipInterface chip : chips) {
            if (chip.getInfo() != null && chip.getInfo().equals(info)) {
                removeChip(chip);
                return;
            }
        }
        render();
    }

    private void removeChip(ChipInterface chip) {
        chips.remove(chip);
        render();
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipRemoved(chip, chips.size());
        }
    }

    /** Rebuilds the chip views from the list (which callers may also change through getSelectedChipList). */
    private void render() {
        chipsRow.removeAllViews();
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (final ChipInterface chip : chips) {
            TextView view = new TextView(getContext());
            view.setText(chip.getLabel() + "  \u00d7");
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chips.contains(chip)) {
                        removeChip(chip);
                    }
                }
            });
            chipsRow.addView(view);
        }
    }

    public interface ChipsListener {
        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }
}
