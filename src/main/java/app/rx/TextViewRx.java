package app.rx;

import android.widget.TextView;

import c6.g_2;

public abstract class TextViewRx {

    public static g_2<? super CharSequence> textConsumer(final TextView view) {
        m2.a_2.b(view, "view == null");
        return new g_2<CharSequence>() {
            @Override
            public void accept(CharSequence value) {
                view.setText(value);
            }
        };
    }

    public static l2.a_2 textChanges(TextView view) {
        m2.a_2.b(view, "view == null");
        return new TextViewTextChangeObservable(view);
    }
}
