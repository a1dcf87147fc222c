// Stand-in for the IMQA agent's behaviour tracking: one behaviour (transaction id) per process.
package io.ralvotro.mpm.collector;

import java.util.UUID;

public final class BehaviorFileManager {
    private static final BehaviorFileManager INSTANCE = new BehaviorFileManager();

    private final Behavior current = new Behavior(UUID.randomUUID().toString());

    public static BehaviorFileManager getInstance() {
        return INSTANCE;
    }

    public Behavior getCurrentBehavior() {
        return current;
    }

    public static final class Behavior {
        private final String behaviorTxId;

        Behavior(String behaviorTxId) {
            this.behaviorTxId = behaviorTxId;
        }

        public String getBehaviorTxId() {
            return behaviorTxId;
        }
    }
}
