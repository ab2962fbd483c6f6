/*
 * Holds an object created by ClassManager.createInstance; the ClassManager argument is not stored.
 */
package fr.zaltatra.evaluation;

public class InstanceManager {

    private Object instance;

    public InstanceManager(final ClassManager classManager, final Object instance) {
        this.instance = instance;
    }

    public Object getInstance() {
        return instance;
    }
}
