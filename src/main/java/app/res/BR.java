// Binding variable ids, as the data-binding compiler numbers them: _all is 0, the rest follow in name order.
package app.res;

/**
 * Bindings and setVariable calls refer to variables through these constants. Adding a variable
 * shifts the id of every name after it in order, so code must use the constants, not the numbers.
 */
public class BR {
    /**
     * The data-binding value that stands for every property; notifying a change with it refreshes
     * all bound expressions.
     */
    public static final int _all = 0;

    public static final int account = 1;

    public static final int adapter = 2;

    public static final int address = 3;

    public static final int agentName = 4;

    public static final int callback = 5;

    public static final int checked = 6;

    public static final int clickHandler = 7;

    public static final int commodityInfo = 8;

    public static final int content = 9;

    public static final int count = 10;

    public static final int data = 11;

    public static final int deliveryAdapter = 12;

    public static final int detail = 13;

    public static final int goods = 14;

    public static final int goodsDetail = 15;

    public static final int goodsDetailData = 16;

    public static final int handler = 17;

    public static final int icon = 18;

    public static final int info = 19;

    public static final int item = 20;

    public static final int itemDecoration = 21;

    public static final int listener = 22;

    public static final int member = 23;

    public static final int newPassword = 24;

    public static final int oldPassword = 25;

    public static final int position = 26;

    public static final int presenter = 27;

    public static final int priceText = 28;

    public static final int rightTextId = 29;

    public static final int skuInfo = 30;

    public static final int sparseArray = 31;

    public static final int stationDetail = 32;

    public static final int text = 33;

    public static final int title = 34;

    public static final int value = 35;

    public static final int verifyCode = 36;

    public static final int viewModel = 37;
}
