/*
 * One patient as MainActivity loads it from the "utilizadores" collection: the document id, name,
 * email and a number. Its text form is the name alone.
 */
package com.example.medcuida.pro.models;

public class Paciente {
    private String id;
    private String nome;
    private String email;
    /**
     * MainActivity fills this from the document's "nif" field.
     */
    private String numeroUtente;

    public Paciente(String id, String nome, String email, String numeroUtente) {
        this.id = id;
        this.nome = nome;
        this.email = email;
        this.numeroUtente = numeroUtente;
    }

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getEmail() {
        return email;
    }

    public String getNumeroUtente() {
        return numeroUtente;
    }

    /** The name, as the scheduling dialog's patient suggestions show it. */
    @Override
    public String toString() {
        return nome;
    }
}
