/*
 * An Epoxy model for one option row. Its setters store the row's index, text, colour, background
 * and click subject, and each returns the model so the calls can be chained. bind applies each
 * resource id that isn't 0 to the row and wires a click that emits the index. unbind removes that
 * click.
 */
package com.melnetro.worldtalk.ui.circle.option;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModel;
import com.melnetro.worldtalk.huawei.R;

import io.reactivex.subjects.PublishSubject;

/**
 * One row of an option sheet: a text with its own colour and background. A click emits the row's
 * index on the subject it was given.
 */
public class CircleOptionModelGenerated extends EpoxyModel<View> {

    private int index;
    private int txtRes;
    private int colorRes;
    private int bgRes;
    private PublishSubject<Integer> subject;

    public CircleOptionModelGenerated() {
        // Epoxy adapters need a distinct id for every model they hold.
        id(System.identityHashCode(this));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_circle_option;
    }

    public CircleOptionModelGenerated index(int index) {
        this.index = index;
        return this;
    }

    public CircleOptionModelGenerated txtRes(int txtRes) {
        this.txtRes = txtRes;
        return this;
    }

    public CircleOptionModelGenerated colorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public CircleOptionModelGenerated bgRes(int bgRes) {
        this.bgRes = bgRes;
        return this;
    }

    public CircleOptionModelGenerated setSubject(PublishSubject<Integer> subject) {
        this.subject = subject;
        return this;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void bind(View view) {
        super.bind(view);
        TextView tvOption = view.findViewById(R.id.tv_item_circle_option);
        // Each resource id that is 0 is treated as unset, so the row keeps whatever the layout
        // gives for that text, colour or background.
        if (txtRes != 0) {
            tvOption.setText(txtRes);
        }
        if (colorRes != 0) {
            tvOption.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
        if (bgRes != 0) {
            view.setBackgroundResource(bgRes);
        }
        // The subject is read when the click happens, so a row that was given no subject ignores
        // its clicks.
        view.setOnClickListener(v -> {
            if (subject != null) {
                subject.onNext(index);
            }
        });
    }

    @Override
    public void unbind(View view) {
        super.unbind(view);
        // Clearing the listener stops a recycled view from still emitting this model's index.
        view.setOnClickListener(null);
    }
}
