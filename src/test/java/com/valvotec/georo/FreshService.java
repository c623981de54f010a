package com.valvotec.georo;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import service.Service;

/**
 * Service is a process-wide singleton, while Robolectric gives every test a new application and
 * database: each test starts from a new Service, as a new process of the app would.
 */
public final class FreshService {
    private FreshService() {
    }

    public static Service init() {
        try {
            Field instance = Service.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Service.createAndInit(RuntimeEnvironment.getApplication());
        return Service.getInstance();
    }
}
