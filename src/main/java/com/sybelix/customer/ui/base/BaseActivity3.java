package com.sybelix.customer.ui.base;

/**
 * Base of the pages that name it; the hooks and helpers are BaseActivity's.
 */
public abstract class BaseActivity3 extends BaseFragmentActivity {
}
