/*
 * Plain data holder for a pill's name and dosage, kept in public mutable fields.
 */
package com.example.medcuida.pro.models;

public class Comprimido {
    public String nome;
    public String dosagem;

    public Comprimido() {
    }

    public Comprimido(String nome, String dosagem) {
        this.nome = nome;
        this.dosagem = dosagem;
    }
}
