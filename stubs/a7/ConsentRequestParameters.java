/*
 * Stand-in for the User Messaging Platform (consent; not served on Maven Central), with the names
 * the app calls. The parameters carry nothing.
 */
package a7;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {}

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
