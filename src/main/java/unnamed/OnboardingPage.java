package unnamed;

/**
 * One onboarding page: its title, illustration and description.
 */
public final class OnboardingPage {
    public final String title;
    /**
     * A drawable resource id, unlike the two text fields.
     */
    public final int imageRes;
    public final String description;

    public OnboardingPage(String title, int imageRes, String description) {
        this.title = title;
        this.imageRes = imageRes;
        this.description = description;
    }
}
