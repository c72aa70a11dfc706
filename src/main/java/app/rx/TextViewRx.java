package app.rx;

import android.widget.TextView;

import io.reactivex.functions.Consumer;

public abstract class TextViewRx {

    public static Consumer<? super CharSequence> textConsumer(final TextView view) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        return new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence value) {
                view.setText(value);
            }
        };
    }

    public static com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> textChanges(TextView view) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        return new TextViewTextChangeObservable(view);
    }
}
