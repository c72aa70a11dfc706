/*
 * Holds one MutableLiveData<Integer> with no initial value and hands out the mutable instance, so
 * callers can both set and observe it.
 */
package com.melnevik.ec.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UpdateViewModel extends ViewModel {
    private MutableLiveData<Integer> updateProcess  = new MutableLiveData<>();

    public MutableLiveData<Integer> getUpdateProcess() {
        return updateProcess;
    }
}
