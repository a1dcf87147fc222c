package kr.co.valratec.activity.home;

/**
 * The component implements this so the listener can inject ValratecMainActivity's members.
 */
public interface ValratecMainActivity_GeneratedInjector {
    void injectValratecMainActivity(ValratecMainActivity valratecMainActivity);
}
