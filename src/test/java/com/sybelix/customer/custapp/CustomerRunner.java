package com.sybelix.customer.custapp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test in the customer program: its own manifest (src/main/customer) and the resource
 * package that android-res.sh builds from it, whose manifest is what the package manager reads.
 */
public class CustomerRunner extends RobolectricTestRunner {

    public CustomerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = CustomerRunner.class.getResourceAsStream("/customer/test_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }
}
