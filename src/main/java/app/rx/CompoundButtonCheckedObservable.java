package app.rx;

import android.widget.CompoundButton;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

import io.reactivex.Observer;

final class CompoundButtonCheckedObservable extends com.jakewharton.rxbinding2.InitialValueObservable {
    private final CompoundButton view;

    CompoundButtonCheckedObservable(CompoundButton view) {
        this.view = view;
    }

    @Override
    protected void subscribeListener(Observer observer) {
        if (!com.jakewharton.rxbinding2.internal.Preconditions.checkMainThread(observer)) {
            return;
        }
        CheckedChangeListener listener = new CheckedChangeListener(view, observer);
        observer.onSubscribe(listener);
        view.setOnCheckedChangeListener(listener);
    }

    @Override
    protected Boolean getInitialValue() {
        return view.isChecked();
    }

    static final class CheckedChangeListener extends io.reactivex.android.MainThreadDisposable implements CompoundButton.OnCheckedChangeListener {
        private final CompoundButton view;
        private final Observer observer;

        CheckedChangeListener(CompoundButton view, Observer observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ViewClickInjector.compoundButtonOnChecked(this,buttonView, isChecked);
            if (!isDisposed()) {
                observer.onNext(isChecked);
            }
        }

        @Override
        protected void onDispose() {
            view.setOnCheckedChangeListener(null);
        }
    }
}
