/*
 * Mutable holder of the signed-in user's profile. PrefsHelper saves and loads every field,
 * InstrumentLoader.refreshUser fills one from the server, and AppUtils keeps the current one. A
 * new User is the logged-out state.
 */
package app.data;

/**
 * The signed-in user as the server knows it. An id above 0 means logged in.
 */
public class User {

    private int id;
    /**
     * Text fields start empty, so a fresh user saves and loads without nulls.
     */
    private String name = "";
    private String email = "";
    private String photoUrl = "";
    private String city = "";
    private String state = "";
    private int messages;
    private int favorites;
    private int sent;
    /**
     * 0 means none chosen, and AppUtils.findSelectedTransposition then uses the stored setting.
     */
    private long instrumentId;

    public boolean isLogged() {
        // Zero or negative ids, as a fresh or reset user has, read as logged out.
        return id > 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public int getMessages() {
        return messages;
    }

    public int getFavorites() {
        return favorites;
    }

    public int getSent() {
        return sent;
    }

    public long getInstrumentId() {
        return instrumentId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMessages(int messages) {
        this.messages = messages;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public void setInstrumentId(long instrumentId) {
        this.instrumentId = instrumentId;
    }
}
