package app.rx;

import android.widget.CompoundButton;

import c6.g_2;

public abstract class CompoundButtonRx {

    public static g_2<? super Boolean> checkedConsumer(final CompoundButton view) {
        m2.a_2.b(view, "view == null");
        return new g_2<Boolean>() {
            @Override
            public void accept(Boolean value) {
                view.setChecked(value);
            }
        };
    }

    public static l2.a_2 checkedChanges(CompoundButton view) {
        m2.a_2.b(view, "view == null");
        return new CompoundButtonCheckedObservable(view);
    }
}
