package com.sybelix.customer.custapp;

import shopserver.ShopServer;
import shopserver.customer.CustomerArea;

/**
 * One shop server with the customer endpoints for the whole JVM: the customer program reads its
 * server address once, when its classes first load.
 */
public final class CustomerRun {

    public static final ShopServer SERVER = ShopServer.start(0);

    public static final CustomerArea AREA = CustomerArea.install(SERVER);

    private CustomerRun() {
    }
}
