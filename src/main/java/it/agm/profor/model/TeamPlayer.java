package it.agm.profor.model;

/**
 * A player of a line-up: name and shirt number, both as read from the page.
 */
public class TeamPlayer {

    private String nome;
    private String numero;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
