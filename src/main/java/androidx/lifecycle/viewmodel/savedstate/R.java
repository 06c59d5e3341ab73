package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int view_tree_saved_state_registry_owner;
        public static final int view_tree_view_model_store_owner;

        private id() {
        }

        static {
            view_tree_saved_state_registry_owner = 2131428092;
            view_tree_view_model_store_owner = 2131428093;
        }
    }
}
