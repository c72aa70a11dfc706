package app.rx;

import android.widget.CompoundButton;

import io.reactivex.functions.Consumer;

public abstract class CompoundButtonRx {

    public static Consumer<? super Boolean> checkedConsumer(final CompoundButton view) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean value) {
                view.setChecked(value);
            }
        };
    }

    public static com.jakewharton.rxbinding2.InitialValueObservable<Boolean> checkedChanges(CompoundButton view) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        return new CompoundButtonCheckedObservable(view);
    }
}
