/*
 * A Robolectric runner that points the customer tests at the customer program's resources and
 * resets that program's static state before each test. Build settings come from a properties file
 * on the test classpath. Then, in every sandbox, the application's db and user statics are cleared
 * before Robolectric sets up the test.
 */
package com.sybelix.customer.custapp;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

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
        // The properties are read from /customer/test_config.properties on the test classpath, and
        // a read error fails the run with an IllegalStateException.
        Properties properties = new Properties();
        try (InputStream in = CustomerRunner.class.getResourceAsStream("/customer/test_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    /**
     * Starts each test as a new install: the program makes its database and reads its signed-in
     * user only while those statics are null, and the classes of a sandbox, statics and all, serve
     * every test that runs in it.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The class must be loaded through the sandbox's class loader, because the test's own copy
        // of OuerApplication is a different class with separate statics.
        Class<?> application = sandbox.getRobolectricClassLoader().loadClass("com.sybelix.customer.system.global.OuerApplication");
        application.getField("db").set(null, null);
        application.getField("user").set(null, null);
        // The fields are cleared before the superclass sets up the application for the test, so
        // the application made there sees them null.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
