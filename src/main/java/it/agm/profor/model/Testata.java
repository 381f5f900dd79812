package it.agm.profor.model;

/**
 * A news source: its name, its logo as a drawable id, and whether the settings enable it.
 */
public class Testata {

    private String nome;
    private int logo;
    private boolean enabled = false;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
