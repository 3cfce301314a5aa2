/*
 * Starts the Spring Boot application with Swagger 2 API documentation enabled, using this class as
 * the configuration root.
 */
package com.almeren.nlp;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication
@EnableSwagger2
public class HLPApplication {
    public static void main(String[] args) throws Exception {
        // Passes the command-line arguments through to Spring.
        SpringApplication.run(HLPApplication.class, args);
    }
}
