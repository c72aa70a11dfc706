/*
 * Exposes one update-state LiveData, created empty. Callers get the mutable instance itself, so
 * they can both set and observe values.
 */
package com.melnevik.ec.ui.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UpdateViewModel extends ViewModel {

    private final MutableLiveData updateState;

    public UpdateViewModel() {
        updateState = new MutableLiveData();
    }

    public MutableLiveData getUpdateState() {
        return updateState;
    }
}
