package app.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;

final class TextViewTextChangeObservable extends com.jakewharton.rxbinding2.InitialValueObservable {
    private final TextView view;

    TextViewTextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override
    protected void subscribeListener(Observer observer) {
        TextChangeListener listener = new TextChangeListener(view, observer);
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    @Override
    protected CharSequence getInitialValue() {
        return view.getText();
    }

    static final class TextChangeListener extends io.reactivex.android.MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer observer;

        TextChangeListener(TextView view, Observer observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing.
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                observer.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing.
        }

        @Override
        protected void onDispose() {
            view.removeTextChangedListener(this);
        }
    }
}
