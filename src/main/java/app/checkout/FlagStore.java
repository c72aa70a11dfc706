/*
 * Holds a single in-memory boolean in a lazily built singleton. It starts false and reset clears
 * it. Nothing is persisted, so a new process starts at false.
 */
package app.checkout;

public class FlagStore {

    private boolean enabled;


    public static FlagStore getInstance(){
        return FlagStoreHolder.getInstance();
    }

    private static class FlagStoreHolder{
        private static final FlagStore instance = new FlagStore();

        static FlagStore getInstance(){

            return instance;
        }

    }


    public void reset(){
        enabled = false;
    }


    public boolean isEnabled(){

        return enabled;
    }


    public void setEnabled(boolean enabled){

        this.enabled = enabled;
    }


}
