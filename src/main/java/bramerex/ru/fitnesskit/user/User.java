/*
 * Holds the signed-in member's token, phone, name and image URL in one process-wide instance. The
 * fields start as empty strings rather than null. Only the package-private set writes them, and it
 * replaces all four at once.
 */
package bramerex.ru.fitnesskit.user;

/**
 * The member signed in on this device; UserManager fills and keeps it.
 */
public class User {
    /**
     * Public and not final, so this field can be replaced; getInstance returns whatever it holds
     * at the time.
     */
    public static User instance = new User();

    private String token = "";
    private String phone = "";
    private String fullName = "";
    private String imageURL = "";

    public static User getInstance() {
        return instance;
    }

    /**
     * An empty token means signed out; UserManager reads missing keys as empty strings, so a first
     * start gives an unauthenticated member.
     */
    public boolean isAuthenticated() {
        return !token.isEmpty();
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImageURL() {
        return imageURL;
    }

    void set(String token, String phone, String fullName, String imageURL) {
        this.token = token;
        this.phone = phone;
        this.fullName = fullName;
        this.imageURL = imageURL;
    }
}
