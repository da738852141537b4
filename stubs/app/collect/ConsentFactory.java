// Stand-in for the consent (UMP) SDK's factory of consent information.
package app.collect;

/** Gives the ConsentInformation bound to its helper. */
public final class ConsentFactory {

    private final ConsentHelper helper;
    private ConsentInformation information;

    ConsentFactory(ConsentHelper helper) {
        this.helper = helper;
    }

    public synchronized ConsentInformation createConsentInformation() {
        if (information == null) {
            information = new ConsentInformation(helper);
        }
        return information;
    }
}
