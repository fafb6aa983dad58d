package com.lanvonix.learn_computer_engineering.activity;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app in its host here, Robolectric, against the stub site: prints what the home screen
 * shows and writes a screenshot of it (argument: the file, target/home.png by default).
 */
public class Start {
    public static void main(String[] args) {
        System.setProperty("start", args.length > 0 ? args[0] : "target/home.png");
        Result result = new JUnitCore().run(StartTest.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Robolectric's threads keep the JVM alive, so the start ends it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
